/*
 * Plays the part of a game server with a ServerSocket on loopback. It checks the lines a networked
 * GameWindow writes to it for popup commands, clicks and input-field entries. connect opens the
 * server, starts the window with host, port, game 12, players alice and bob and an account, then
 * accepts the window's connection and returns a reader on it. A second test checks that an account
 * that is neither player removes groups on its own board, and that a refused connection throws
 * from Ergo.start.
 */
package ergo.ui;

import static org.junit.Assert.*;

import ergo.Ergo;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;

public class NetGameTest {
	GameWindow window;
	ServerSocket server;

	@After
	public void tearDown() throws Exception {
		if (window != null)
			window.close();
		// server is set by connect, which each test calls first.
		server.close();
	}

	private BufferedReader connect(String account) throws Exception {
		// Port 0 takes any free port, with a backlog of one, bound to the loopback address.
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		window = GameWindowTest.open(new String[] {"127.0.0.1", "" + server.getLocalPort(), "12", "alice", "bob", account});
		Socket s = server.accept();
		// A line that never comes makes readLine fail after five seconds instead of hanging.
		s.setSoTimeout(5000);
		return new BufferedReader(new InputStreamReader(s.getInputStream()));
	}

	@Test
	public void popupAndInputFieldSendToTheServer() throws Exception {
		BufferedReader in = connect("bob");
		GameWindowTest.choose(window, "D4", "All");
		assertEquals("all 12", in.readLine());
		GameWindowTest.choose(window, "D4", "Stats White");
		assertEquals("stats alice", in.readLine());
		GameWindowTest.choose(window, "D4", "Stats Black");
		assertEquals("stats bob", in.readLine());
		GameWindowTest.choose(window, "D4", "Load");
		// Load names the game by white and black players joined with a hyphen.
		assertEquals("load alice-bob", in.readLine());
		GameWindowTest.choose(window, "D4", "3 stones");
		assertEquals("handicap 3", in.readLine());

		// once a move stands, a handicap only beeps; a group goes to the server as its point
		GameWindowTest.click(window, "D4", false);
		// Once a move stands, the handicap item sends nothing, so the next line read is the one
		// the group removal sends.
		GameWindowTest.choose(window, "D4", "3 stones");
		GameWindowTest.choose(window, "D4", "Remove group");
		assertEquals("D4", in.readLine());
		// As a player, removal only sends the point, and the stone stays on the local board.
		assertEquals(ergo.logic.Move.BLACK, GameWindowTest.at(window, "D4"));

		// a variation's kibitz goes to the input field, and Enter sends it
		window.goBackward(1, true);
		// The kibitz item only fills the input field, and the action event on the field sends it
		// with the game number.
		GameWindowTest.choose(window, "Q16", "Kibitz D4");
		window.inputField.dispatchEvent(new ActionEvent(window.inputField, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals("kibitz 12 D4", in.readLine());
		assertEquals("", window.inputField.getText());
	}

	@Test
	public void anObserverRemovesGroupsLocallyAndARefusedConnectionThrows() throws Exception {
		// carol is neither alice nor bob, so removal happens locally and D4 empties.
		connect("carol");
		GameWindowTest.click(window, "D4", false);
		GameWindowTest.choose(window, "D4", "Remove group");
		assertEquals(ergo.logic.Move.EMPTY, GameWindowTest.at(window, "D4"));

		int port = server.getLocalPort();
		window.close();
		window = null;
		server.close();
		try {
			// The server socket is closed, so the same port now refuses the connection.
			Ergo.start(new String[] {"127.0.0.1", "" + port, "12", "alice", "bob"});
			fail("connected to a closed port");
		} catch (ConnectException e) {}
	}
}
