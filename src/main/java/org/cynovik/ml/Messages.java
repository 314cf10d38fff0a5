/*
 * Loads and caches ResourceBundles of messages and formats their entries with MessageFormat. The
 * static factories build a full bundle name and look it up in a shared map. On a miss they
 * construct an instance, which loads the bundle for the current static locale and registers
 * itself; changeLocale later reloads every cached bundle under the map's lock. Lookups never throw
 * for a missing key or a bad pattern: they log a warning and return a marker string, and a bundle
 * that cannot be found is replaced by an empty one. While debug logging is on, keys read through
 * get and getAll are recorded, so inspectUnusedMessages can log the keys never read.
 */
package org.cynovik.ml;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.cynovik.lang.ArgumentChecker;
import org.cynovik.lang.Classes;

/***
 * Messages.properties内の指定されたキーとバインドされたメッセージを取得するためのクラス。
 *
 */
public class Messages
{
    private static final Log logger_s_ = LogFactory.getLog(Messages.class);

    /**
     * Base name of the shared bundle that create() loads with this class's own class loader;
     * createByPackage also uses it as the default short name.
     */
    private static final String MESSAGES_NAME = "messages";

    /**
     * Returned by get(key, values) when MessageFormat rejects the stored pattern.
     */
    private static final String BAD_PATTERN = "<<BAD PATTERN>>";

    /**
     * One Messages is cached per full bundle name. Only the constructor adds entries, and none are
     * ever removed. Every walk over it and every change of the locale holds its lock.
     */
    private static final Map messageMap_s_ = Collections.synchronizedMap(new TreeMap());

    /**
     * Locale in which every bundle is loaded. It starts as the JVM default and is written only by
     * changeLocale, inside the map lock.
     */
    private static Locale currentLocale_s_ = Locale.getDefault();

    /***
     * Bundle名から対象となるMEssagesを取得する。
     *
     * @return Messagesのレファレンス。
     * @see Messages#createByPackage(Class)
     * @see Messages#createByPackage(Class, String)
     */
    public static Messages create()
    {
        // プロジェクト共通messages.Propertiesをbundleとして使用する。
        Messages instance = (Messages) messageMap_s_.get(MESSAGES_NAME);
        // On a miss, the constructor loads the bundle and puts itself in the map, so later calls
        // find it cached.
        if (instance == null) {
            instance = new Messages(MESSAGES_NAME, Messages.class.getClassLoader());
        }
        return instance;
    }

    /***
     * Bundle名から対象となるMEssagesを取得する。
     *
     * @param clazz
     *            クラス(プロジェクト共通エラーメッセージを保持
     *            するmessages.propertiesを取得するためのパラメータ)
     * @return Messagesのレファレンス。
     * @see Messages#createByPackage(Class, String, ClassLoader)
     * @see Messages#createByPackage(Class, String)
     * @see #create()
     */
    public static Messages createByPackage(Class clazz)
    {
        ArgumentChecker.throwIfNull(clazz);
        // Uses the class's own loader; for org.x.Foo this resolves the bundle org.x.messages.
        return createByPackage(clazz, MESSAGES_NAME, clazz.getClassLoader());
    }

    /***
     * Bundle名から対象となるMEssagesを取得する。
     *
     * @param clazz
     *            クラス(プロジェクト共通エラーメッセージを保持
     *            するmessages.propertiesを取得するためのパラメータ)
     * @param classLoader
     *            獲得するMessagesを保持するメモリの領域にアクセスするクラスローダー
     * @return Messagesのレファレンス。
     * @see Messages#createByPackage(Class, String, ClassLoader)
     * @see Messages#createByPackage(Class, String)
     * @see #create()
     */
    public static Messages createByPackage(Class clazz, ClassLoader classLoader)
    {
        ArgumentChecker.throwIfNull(clazz, classLoader);
        return createByPackage(clazz, MESSAGES_NAME, classLoader);
    }

    /***
     * Bundle名から対象となるMEssagesを取得する。
     *
     * @param clazz
     *            クラス(プロジェクト共通エラーメッセージを保持
     *            するmessages.propertiesを取得するためのパラメータ)
     * @param shortBundleName
     *            Bundle名
     * @return Messagesのレファレンス。
     * @see Messages#createByPackage(Class, String, ClassLoader)
     * @see Messages#createByPackage(Class, String)
     * @see #create()
     */
    public static Messages createByPackage(Class clazz, String shortBundleName)
    {
        ArgumentChecker.throwIfNull(clazz, shortBundleName);
        return createByPackage(clazz, shortBundleName, clazz.getClassLoader());
    }

    /***
     * Bundle名から対象となるMEssagesを取得する。
     *
     * @param clazz
     *            クラス(プロジェクト共通エラーメッセージを保持
     *            するmessages.propertiesを取得するためのパラメータ)
     * @param shortBundleName
     *            Bundle名
     * @param classLoader
     *            獲得するMessagesを保持するメモリの領域にアクセスするクラスローダー
     * @return Messagesのレファレンス。
     * @see #createByPackage(Class, String)
     * @see #createByPackage(Class)
     * @see #create()
     */
    public static Messages createByPackage(Class clazz, String shortBundleName,
        ClassLoader classLoader)
    {
        ArgumentChecker.throwIfNull(clazz, shortBundleName, classLoader);
        final StringBuffer sb = new StringBuffer();
        // For org.x.Foo and "errors", the bundle name is org.x.errors. This name alone is the
        // cache key, so the class loader matters only when the instance is first created.
        sb.append(Classes.packageName(clazz)).append('.').append(shortBundleName);
        final String bundleName = sb.toString();
        Messages instance = (Messages) messageMap_s_.get(bundleName);
        if (instance == null) {
            instance = new Messages(bundleName, classLoader);
        }
        return instance;
    }

    /***
     * <code>classBindedName</code>と<code>key</code>を連結したキーを作成する。
     *
     * @param clazz <code>classBindedName</code>を特定するクラス。
     * @param key <code>classBindedName</code>を特定するために使われる位置名。
     * @return <code>classBindedName</code>と<code>key</code>を連結したキー。
     */
    public static String createKey(Class clazz, String key)
    {
        ArgumentChecker.throwIfNull(clazz, key);
        final String simpleName = Classes.simpleName(clazz);
        // The capacity covers the simple name, the dot and the key.
        final StringBuffer sb = new StringBuffer(simpleName.length() + key.length() + 1);
        sb.append(simpleName);
        // An empty key yields just the simple name: Foo with "" gives Foo, while Foo with "bar"
        // gives Foo.bar.
        if (key.length() != 0) {
            sb.append('.').append(key);
        }
        return sb.toString();
    }

    /***
     * 対象クラスとキーをつなぎあわせた長いキーを作成する。
     *
     * @param clazz 対象クラス。
     * @param key メッセージ取得に使うキー。
     * @return <code>clazz</code>と<code>key</code>を連結したキー。
     */
    public static String createLongKey(Class clazz, String key)
    {
        ArgumentChecker.throwIfNull(clazz, key);
        // Uses the fully qualified name, so org.x.Foo with "bar" gives org.x.Foo.bar, and with an
        // empty key gives org.x.Foo.
        if (key.length() == 0) {
            return clazz.getName();
        }
        else {
            return new StringBuffer().append(clazz.getName()).append('.').append(key).toString();
        }
    }

    /***
     * ロケールを変更する。
     *
     * @param newLocale ロケール。
     */
    public static void changeLocale(Locale newLocale)
    {
        ArgumentChecker.throwIfNull(newLocale);
        synchronized (messageMap_s_) {
            // An unchanged locale returns without reloading anything.
            if (newLocale.equals(currentLocale_s_)) return;
            currentLocale_s_ = newLocale;

            for (Iterator iterator = messageMap_s_.values().iterator(); iterator.hasNext();) {
                Messages messages = (Messages) iterator.next();
                // Each cached instance reloads its bundle for the new locale; a bundle that cannot
                // be found becomes the empty pseudo bundle.
                messages.resourceBundle_ = messages.makeResourceBundle();
            }
        }
    }

    /***
     * 未使用のMessagesを出力する。出力タイミングはClient側で明示的に出力する。
     *
     */
    public static void inspectUnusedMessages()
    {
        // Keys are recorded only while debug logging is on, so with it off there is nothing to
        // compare and the scan is skipped. Keys read while it was off are reported as unused.
        if (!logger_s_.isDebugEnabled()) return;
        synchronized (messageMap_s_) {
            for (Iterator iterator = messageMap_s_.values().iterator(); iterator.hasNext();) {
                Messages messages = (Messages) iterator.next();
                for (Enumeration enumeration = messages.resourceBundle_.getKeys(); enumeration
                    .hasMoreElements();) {
                    String key = (String) enumeration.nextElement();
                    // getKeys also returns keys from parent bundles, so those are checked too.
                    if (!messages.usedKeySet_.contains(key)) {
                        logger_s_.debug(new StringBuffer().append(key).append(" (bundleName: ").append(
                            messages.bundleName_).append(")is not used.").toString());
                    }
                }
            }
        }
    }

    /**
     * Not final because changeLocale replaces it; the other fields never change after
     * construction.
     */
    private ResourceBundle resourceBundle_;

    private final String bundleName_;

    private final ClassLoader classLoader_;

    /**
     * Keys read successfully while debug logging was enabled; the set is synchronized so
     * concurrent lookups can add to it.
     */
    private final Set usedKeySet_;

    private Messages(final String bundleName, final ClassLoader classLoader)
    {
        this.bundleName_ = bundleName;
        this.classLoader_ = classLoader;
        this.usedKeySet_ = Collections.synchronizedSet(new HashSet());
        // The bundle is made and registered under the lock, so a locale change between the two
        // does not leave it in the old locale.
        synchronized (messageMap_s_) {
            this.resourceBundle_ = makeResourceBundle();
            messageMap_s_.put(bundleName, this);
        }
    }

    private ResourceBundle makeResourceBundle()
    {
        try {
            // The lookup uses the locale current at this moment and this instance's own class
            // loader.
            return ResourceBundle.getBundle(bundleName_, currentLocale_s_, classLoader_);
        }
        catch (MissingResourceException ex) {
            logger_s_.warn("Can not find resource bundle."
                + " Use pseudo object. Bundle name=" + bundleName_ + ", Class loader="
                + classLoader_ + ", Current locale=" + currentLocale_s_);
            // A missing bundle is not fatal: the empty pseudo bundle sends every later key lookup
            // down the missing-key path.
            return new PseudoResourceBundle();
        }
    }

    /***
     * 指定されたキーとバインドされた値がMessages.properties内に存在するかを確認した結果を返す。
     * 
     * @param key
     *            キー
     * @return 指定されたキーとバインドされた値がMessages.properties内に存在する場合に<code>true</code>,
     *         存在しない場合に<code>false</code>.
     */
    public boolean contains(String key)
    {
        ArgumentChecker.throwIfNull(key);
        try {
            // Only existence matters here; the value is discarded and, unlike get, the key is not
            // recorded as used.
            resourceBundle_.getString(key);
            return true;
        }
        catch (MissingResourceException e) {
            return false;
        }
    }

    /***
     * 指定されたキーとバインドされた値を返す。
     * 
     * @param key
     *            キー
     * @return 指定されたキーとバインドされた値
     */
    public String get(String key)
    {
        ArgumentChecker.throwIfNull(key);
        return getString(key);
    }

    /***
     * 指定されたキーとバインドされたパターンを<code>value</code>で置換する。
     * 
     * @param key
     *            キー
     * @param value パターンの置換に使用する値。<CODE>java.text.MessageFormat</CODE>を参照
     * @return 指定されたキーとバインドされたパターンを<code>value</code>で置換した結果
     */

    public String get(String key, Object value)
    {
        // Wraps the single value in an array so both variants share one formatting path.
        return get(key, new Object[] { value });
    }

    /***
     * 指定されたキーとバインドされたパターンを<code>values</code>で置換する。
     * 
     * @param key
     *            キー
     * @param values パターンの置換に使用する値配列。<CODE>java.text.MessageFormat</CODE>を参照
     * @return 指定されたキーとバインドされたパターンを<code>values</code>で置換した結果
     */

    public String get(String key, Object[] values)
    {
        ArgumentChecker.throwIfNull(key, values);
        // A missing key yields the marker "!key!", which is then formatted like any other pattern.
        String pattern = getString(key);
        try {
            // Placeholders are filled from values by position: the pattern "Hello {0}" with the
            // value "World" gives "Hello World".
            return MessageFormat.format(pattern, values);
        }
        catch (IllegalArgumentException ex) {
            logger_s_.warn("Bad pattern. key:" + key + ", pattern:" + pattern + ", reason:"
                + ex.getLocalizedMessage());
            // An invalid pattern, such as one with an unclosed brace, is logged and replaced by
            // the BAD_PATTERN marker instead of the exception propagating.
            return BAD_PATTERN;
        }
    }

    private String getString(String key)
    {
        String value;
        try {
            value = resourceBundle_.getString(key);
            // Keys are recorded only when debug is enabled, so the set stays empty in normal runs.
            if (logger_s_.isDebugEnabled()) {
                usedKeySet_.add(key);
            }
        }
        catch (MissingResourceException ex) {
            logger_s_.warn("Cannot find the key='" + key + "' in " + bundleName_);
            logger_s_.debug("Plz find a lost key from:", ex);
            // A missing key comes back as itself between exclamation marks: "err.io" gives
            // "!err.io!".
            value = new StringBuffer().append("!").append(key).append("!").toString();
        }
        // Leading and trailing whitespace is removed from every value, whether the key was found
        // or not.
        return value.trim();
    }

    /***
     * 保持するResourceBundleのプロパティーを取得する。
     *
     * @return 保持するResourceBundleのプロパティー
     */
    public Properties getAll()
    {
        final Properties properties = new Properties();
        final Enumeration keys = resourceBundle_.getKeys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            // Values go through getString, so they are trimmed and, with debug on, marked as used;
            // a missing bundle gives an empty Properties.
            properties.setProperty(key, getString(key));
        }
        return properties;
    }

    /**
     * Empty bundle used when none could be loaded. It has no keys and no parent, so getString on
     * it always throws MissingResourceException.
     */
    private static class PseudoResourceBundle extends ResourceBundle
    {

        protected Object handleGetObject(String key)
        {
            // Returning null makes ResourceBundle.getObject throw MissingResourceException,
            // because there is no parent to fall back to.
            return null;
        }

        public Enumeration getKeys()
        {
            // An empty enumeration, so getAll and inspectUnusedMessages find nothing.
            return new Vector().elements();
        }

    }
}
