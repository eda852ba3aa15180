/*
 * Stand-in for a cash register on the network, for tests: it answers each datagram that reaches
 * its port with its name, as a device answers UDPSearchActivity's search.
 */
package device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class UdpDevice implements AutoCloseable {
    private final DatagramSocket socket;

    /** Listens on 127.0.0.1 at the given port, answering with the given name until closed. */
    public UdpDevice(final String name, int port) throws IOException {
        socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            byte[] answer = name.getBytes(StandardCharsets.UTF_8);
            try {
                while (true) {
                    DatagramPacket request = new DatagramPacket(new byte[256], 256);
                    socket.receive(request);
                    socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                }
            } catch (IOException closed) {
                // close() ends the loop.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void close() {
        socket.close();
    }
}
