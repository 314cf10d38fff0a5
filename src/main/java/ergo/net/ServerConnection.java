package ergo.net;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

/** The connection to a Go server: each command goes out as one line. */
public class ServerConnection {
    private Socket socket;
    private PrintWriter out;

    /** Connect to the server; a refused connection throws. */
    public ServerConnection (String host, int port) throws IOException {
	socket = new Socket (host, port);
	out = new PrintWriter (new OutputStreamWriter (socket.getOutputStream ()));
    }

    /** Send a command without echo. */
    public void send (String command) {
	send (command, false);
    }

    /** Send a command; with echo it is also printed on standard output. */
    public void send (String command, boolean echo) {
	if (echo)
	    System.out.println (command);
	out.print (command + "\n");
	out.flush ();
    }

    public void close () {
	try {
	    socket.close ();
	} catch (IOException e) {}
    }
}
