/*
 * Stand-in for the image server behind 002_part's "Imagem" button (the server is not in the
 * repository). It speaks the applet's protocol on this machine: reads the project data, the
 * folders, host, port, size and wake-up time, draws the chart with 002_part's own Share into a
 * PNG under wwwrootdir/basedir/, and answers 0 and the PNG's URL, or 1 on any failure.
 *
 *   ImageServer <port>
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringBufferInputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import javax.imageio.ImageIO;

public class ImageServer {

    public static void main(String[] args) throws Exception {
        serve(new ServerSocket(Integer.parseInt(args[0])));
    }

    /** Answers each connection in turn until the server socket is closed. */
    public static void serve(ServerSocket server) throws Exception {
        while (true) {
            Socket socket = server.accept();
            try (socket) {
                ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                try {
                    String url = draw(in);
                    out.writeInt(0);
                    out.writeUTF(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    out.writeInt(1);
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace(); // the client went away: only this connection ends
            }
        }
    }

    static String draw(ObjectInputStream in) throws Exception {
        String data = in.readUTF();
        String wwwrootdir = in.readUTF();
        String basedir = in.readUTF();
        String host = in.readUTF();
        int port = in.readInt();
        int width = in.readInt();
        int height = in.readInt();
        int wakeuptime = in.readInt();
        System.out.println("ImageServer: " + width + "x" + height + " for " + host + ":" + port
                + ", wakeuptime " + wakeuptime);

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        // Share is 002_part's own class, reached by name so that stubs/ does not depend on 002_part.
        Class<?> share = Class.forName("Share");
        for (Method m : share.getMethods()) {
            if (m.getName().equals("drawProject")) {
                m.invoke(share.getDeclaredConstructor().newInstance(), g, new Dimension(width, height),
                        new StringBufferInputStream(data), null);
            }
        }
        g.dispose();

        File folder = new File(wwwrootdir, basedir);
        folder.mkdirs();
        File file;
        for (int n = 1; (file = new File(folder, n + ".png")).exists(); n++) { }
        ImageIO.write(image, "png", file);
        return file.getAbsoluteFile().toURI().toURL().toString();
    }
}
