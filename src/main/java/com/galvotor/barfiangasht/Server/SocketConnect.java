/*
 * Static holder for one shared socket.io Socket. get_socket returns null until set_Socket has been
 * called.
 */
package com.galvotor.barfiangasht.Server;

import com.github.nkzawa.socketio.client.Socket;

public class SocketConnect {

    static Socket socket ;

    static int todey_price = 0 ;

    public static void set_Socket(Socket socket) {
        SocketConnect.socket = socket;
    }

    public static Socket get_socket() {
        return socket;
    }
}
