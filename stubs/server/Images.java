// Stands in for the app's server's image host: the people's icons and the companies' logos that
// the other answers link to. An image the app uploaded (State.files, by path) is served as it was
// uploaded; any other is one plain placeholder image.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    static void register(final Server s) {
        s.get("/images/{name}", r -> {
            final byte[] uploaded = s.state.files.get(r.path);
            return new Server.Answer(200, "image/png", uploaded != null ? uploaded : placeholder());
        });
    }

    /** The address of the person's icon. */
    static String icon(final Server s, final long personId) {
        return s.url() + "images/person_" + personId + ".png";
    }

    /** The address of the company's logo. */
    static String logo(final Server s, final String companyId) {
        return s.url() + "images/company_" + companyId + ".png";
    }

    private static byte[] placeholder() throws IOException {
        final BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        final java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
