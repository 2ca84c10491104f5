/*
 * Reads a spec file in which each line names an icon, gives its size in dp, its shape, its colour
 * and its slash-separated words, and writes one PNG per line into the output directory. Each shape
 * is filled opaque, then the largest bold font size that fits the words is found and their
 * outlines are erased from it. Only the resulting alpha survives, quantised into a 16-entry
 * palette whose entries all share the line's colour.
 */
import java.awt.*;
import java.awt.font.*;
import java.awt.geom.*;
import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import javax.imageio.ImageIO;

/**
 * Plain placeholder icons: one solid shape in its own colour with its word cut out of it (so a tint keeps the word
 * readable), written as 4-bit palette PNGs at xhdpi (2 px a dp).
 * usage: java tools/PlaceholderIcons.java tools/placeholder-icons.txt src/main/res/drawable-xhdpi FONT.ttf
 * (a Japanese font, e.g. Debian fonts-ipafont-gothic: /usr/share/fonts/opentype/ipafont-gothic/ipag.ttf)
 */
public class PlaceholderIcons {
    public static void main(String[] a) throws Exception {
        Font base = Font.createFont(Font.TRUETYPE_FONT, new File(a[2]));
        for (String line : Files.readAllLines(Path.of(a[0]))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.trim().split("\\s+");
            // Fields are name, width, height, shape, colour, words; dp doubles to pixels, so 24 dp
            // gives 48 px.
            int w = Integer.parseInt(f[1]) * 2, h = Integer.parseInt(f[2]) * 2;
            Color colour = Color.decode(f[4]);
            String[] words = f[5].split("/");
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.BLACK);
            // Any shape word other than "circle" gives a rounded rectangle; the fill colour is
            // irrelevant because only alpha is kept.
            Shape shape = f[3].equals("circle") ? new Ellipse2D.Float(0, 0, w, h) : new RoundRectangle2D.Float(0, 0, w, h, w / 6f, h / 6f);
            g.fill(shape);
            // the box the word must fit in
            double bw = f[3].equals("circle") ? w * 0.74 : w * 0.88, bh = f[3].equals("circle") ? h * 0.74 : h * 0.86;
            FontRenderContext frc = g.getFontRenderContext();
            float size = 200;
            Font font;
            // Steps down from 200 by 0.5 until the widest word fits bw and all lines at 1.05 ×
            // size fit bh, or size drops below 4.
            while (true) {
                font = base.deriveFont(Font.BOLD, size);
                double lw = 0;
                for (String s : words) lw = Math.max(lw, font.getStringBounds(s, frc).getWidth());
                if (lw <= bw && size * words.length * 1.05 <= bh || size < 4) break;
                size -= 0.5f;
            }
            // Clear makes every pixel the glyphs cover fully transparent, cutting the word out.
            g.setComposite(AlphaComposite.Clear);
            double lineH = size * 1.05, top = (h - lineH * words.length) / 2;
            for (int i = 0; i < words.length; i++) {
                GlyphVector gv = font.createGlyphVector(frc, words[i]);
                Rectangle2D b = gv.getVisualBounds();
                double x = (w - b.getWidth()) / 2 - b.getX();
                double y = top + lineH * i + (lineH - size) / 2 + size * 0.88;
                Shape glyphs = gv.getOutline((float) x, (float) y);
                g.fill(glyphs);
                // Stroking the same outline widens each cut by size / 28.
                g.setStroke(new BasicStroke(size / 28f));
                g.draw(glyphs);
            }
            g.dispose();
            byte[] r = new byte[16], gr = new byte[16], bl = new byte[16], al = new byte[16];
            // Alpha rises in steps of 17, so index i means alpha i × 17, from 0 to 255.
            for (int i = 0; i < 16; i++) { r[i] = (byte) colour.getRed(); gr[i] = (byte) colour.getGreen(); bl[i] = (byte) colour.getBlue(); al[i] = (byte) (i * 17); }
            IndexColorModel cm = new IndexColorModel(4, 16, r, gr, bl, al);
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY, cm);
            WritableRaster raster = out.getRaster();
            // An alpha of 128 gives 128 / 17 ≈ 7.53, which rounds to index 8.
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) raster.setSample(x, y, 0, Math.round((img.getRGB(x, y) >>> 24) / 17f));
            ImageIO.write(out, "png", new File(a[1], f[0] + ".png"));
        }
    }
}
