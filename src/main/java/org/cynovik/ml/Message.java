package org.cynovik.ml;

import org.cynovik.lang.ArgumentChecker;
import org.cynovik.lang.Objects;

/***
 * Messages.properties内の指定されたキーとバインドされたメッセージを取得するためのクラス。
 *
 */
public class Message
{
    private final Messages messages_;

    private final String key_;

    /***
     * コンストラクタ。
     *
     * @param clazz メッセージを取得するためのキーを特定するための必須パラメータ。
     *            メッセージ変換対象を提供するクラスを指定する。
     * @param key メッセージを取得するためのキーを特定するための必須パラメータ。
     *            メッセージIDのような世界でユニークなものをキーとして指定する。
     */
    public Message(Class clazz, String key)
    {
        ArgumentChecker.throwIfNull(clazz, key);
        // Every Message shares the project-wide "messages" bundle. clazz only prefixes the key.
        this.messages_ = Messages.create();
        // The key is the full class name plus key, e.g. "org.a.B.title".
        this.key_ = Messages.createLongKey(clazz, key);
    }

    /***
     * Messages.properties内に定義されたキーを取得する。
     *
     * @return Messages.properties内に定義されたキー
     */
    public final String getKey()
    {
        return key_;
    }

    /***
     * 引数の指定ののない、メッセージを取得する。
     *
     * @return メッセージ。
     * @see Messages#get(String)
     */
    public final String get()
    {
        return messages_.get(key_);
    }

    /***
     * パタメータを一つ持つメッセージを取得する。
     *
     * @param param パラメータ。
     * @return メッセージ。
     * @see Messages#get(String, Object)
     */
    public final String get(Object param)
    {
        return messages_.get(key_, Objects.nullToNullMark(param));
    }

    /***
     * 複数のパタメータを持つメッセージを取得する。
     *
     * @param params パラメータ。
     * @return メッセージ。
     * @see Messages#get(String, Object[])
     */
    public final String get(Object[] params)
    {
        // The cast selects the single-object check, so only the array itself must be non-null.
        // Null elements are allowed and replaced below.
        ArgumentChecker.throwIfNull((Object) params);
        for (int i = 0; i < params.length; i++) {
            // This rewrites the caller's array in place, so the caller sees "<<null>>" in it
            // afterwards.
            params[i] = Objects.nullToNullMark(params[i]);
        }
        return messages_.get(key_, params);
    }

}
