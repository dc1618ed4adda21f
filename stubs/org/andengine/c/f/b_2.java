// Stand-in for the engine's text entity: holds its text; nothing is drawn.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.b.c font, CharSequence text, org.andengine.opengl.d.e vbom) {
        // Width is estimated as half the font size per character, whereas the engine measures the
        // glyphs.
        super(x, y, font.size * text.length() / 2, font.size);
        this.text = text;
    }

    public CharSequence n() { return text; }
    public void a(CharSequence text) { this.text = text; }
}
