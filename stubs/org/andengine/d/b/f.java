// Stand-in for the engine's TMX map reader: one tileset (tiles with a type and properties) and
// one CSV layer; rows count from the top.
package org.andengine.d.b;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import android.content.Context;

public class f {
    public final int columns, rows, tileWidth, tileHeight;
    /** The tiles by row and column; null where the layer is empty. */
    public final d[][] tiles;

    public f(Context context, String asset) {
        try {
            Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(context.getAssets().open(asset)).getDocumentElement();
            columns = Integer.parseInt(map.getAttribute("width"));
            rows = Integer.parseInt(map.getAttribute("height"));
            tileWidth = Integer.parseInt(map.getAttribute("tilewidth"));
            tileHeight = Integer.parseInt(map.getAttribute("tileheight"));
            HashMap<Integer, Element> tileset = new HashMap<>();
            NodeList defs = map.getElementsByTagName("tile");
            for (int k = 0; k < defs.getLength(); k++) {
                Element t = (Element) defs.item(k);
                // Tiles are keyed as id + 1, so the first gid is taken to be 1; the tileset's
                // firstgid is not read, though TMX offsets gids by it.
                tileset.put(Integer.parseInt(t.getAttribute("id")) + 1, t);
            }
            // Only the first data element is read, and only as CSV; the engine's reader also
            // decodes base64 and compressed layer data.
            String[] cells = map.getElementsByTagName("data").item(0).getTextContent().trim().split("\\s*,\\s*");
            tiles = new d[rows][columns];
            for (int k = 0; k < cells.length; k++) {
                Element t = tileset.get(Integer.parseInt(cells[k]));
                if (t == null) continue;
                i<g> props = new i<>();
                NodeList p = t.getElementsByTagName("property");
                for (int j = 0; j < p.getLength(); j++) {
                    props.add(new g(((Element) p.item(j)).getAttribute("name")));
                }
                tiles[k / columns][k % columns] = new d(k / columns, k % columns, t.getAttribute("type"), props);
            }
        } catch (Exception ex) {
            throw new IllegalStateException(asset, ex);
        }
    }
}
