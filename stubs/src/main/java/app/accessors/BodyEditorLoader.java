package app.accessors;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Stand-in for the Box2D body editor's loader (outside code that can't be had): reads the editor's
 * JSON export (rigidBodies, each with a name, an origin, polygons and circles in units of the image
 * width) and attaches a named body's shapes to a Box2D body, scaled. Only the members the screens call.
 */
public class BodyEditorLoader {
    private final JsonValue rigidBodies;

    public BodyEditorLoader(FileHandle file) {
        rigidBodies = new JsonReader().parse(file.readString()).get("rigidBodies");
    }

    /** Creates one fixture of fd per polygon and circle of the named body; scale is the body's width in world units. */
    public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
        JsonValue model = null;
        for (JsonValue b = rigidBodies == null ? null : rigidBodies.child; b != null; b = b.next) {
            if (name.equals(b.getString("name", null))) model = b;
        }
        if (model == null) throw new RuntimeException("Name '" + name + "' was not found.");
        JsonValue o = model.get("origin");
        Vector2 origin = new Vector2(o == null ? 0 : o.getFloat("x", 0), o == null ? 0 : o.getFloat("y", 0));
        JsonValue polygons = model.get("polygons");
        for (JsonValue polygon = polygons == null ? null : polygons.child; polygon != null; polygon = polygon.next) {
            float[] vertices = new float[polygon.size * 2];
            int i = 0;
            for (JsonValue v = polygon.child; v != null; v = v.next) {
                vertices[i++] = (v.getFloat("x") - origin.x) * scale;
                vertices[i++] = (v.getFloat("y") - origin.y) * scale;
            }
            PolygonShape shape = new PolygonShape();
            shape.set(vertices);
            fd.shape = shape;
            body.createFixture(fd);
            shape.dispose();
        }
        JsonValue circles = model.get("circles");
        for (JsonValue c = circles == null ? null : circles.child; c != null; c = c.next) {
            CircleShape shape = new CircleShape();
            shape.setPosition(new Vector2((c.getFloat("cx") - origin.x) * scale, (c.getFloat("cy") - origin.y) * scale));
            shape.setRadius(c.getFloat("r") * scale);
            fd.shape = shape;
            body.createFixture(fd);
            shape.dispose();
        }
    }
}
