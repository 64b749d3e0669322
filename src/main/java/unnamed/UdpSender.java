/*
 * Sends text messages as UDP datagrams to one resolved host, with the port chosen on each send.
 * connect resolves the host and opens a fresh socket, replacing any earlier one, and close
 * releases it.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpSender
{

	private DatagramSocket socket;

	private InetAddress address;


	public UdpSender()
	{
	}

	public UdpSender(String host) throws SocketException, UnknownHostException
	{
		connect(host);
	}

	public final void connect(String host) throws SocketException, UnknownHostException
	{

		// Resolving before close means a failed lookup throws while the previous socket and
		// address stay usable.
		InetAddress resolved = InetAddress.getByName(host);

		close();

		this.socket = new DatagramSocket();

		this.address = resolved;

	}

	public final void close()
	{

		if(socket != null)
		{

			socket.close();
			socket = null;

		}

		address = null;

	}

	public void send(String message, int port) throws IOException
	{


		// Encoded with the platform default charset. connect must have succeeded first, because
		// close leaves socket and address null.
		byte[]datagram = message.getBytes();

		DatagramPacket packet = new DatagramPacket(datagram, datagram.length, address, port);

		socket.send(packet);
	}


}
