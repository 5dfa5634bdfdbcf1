/*
 * Shows a packing result in 3D: the container as a wireframe box and the first displayCount items
 * as translucent coloured boxes, all under one rotatable transform. The constructor sets up the
 * canvas, the view and an empty detachable root, and it leaves all four step buttons disabled
 * because the item list is empty. initialize supplies the container and the items and builds the
 * full scene. Each button press changes displayCount, saves the rotation applied by the mouse, and
 * discards and rebuilds the whole branch graph. It then compiles the graph, reattaches it and
 * refreshes which buttons are enabled.
 */
package com.solsavan.ui.component;

import com.solsavan.data.PackingObject;
import com.solsavan.geom.RectObject;
import com.solsavan.util.Tools;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Node;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public class ContainerPreviewPanel extends JPanel implements ActionListener {
    public static final javax.vecmath.Color3f EMISSIVE_COLOR = new javax.vecmath.Color3f();
    public static final javax.vecmath.Color3f DIFFUSE_COLOR = new javax.vecmath.Color3f();
    public static final javax.vecmath.Color3f SPECULAR_COLOR = new javax.vecmath.Color3f();

    /**
     * Starts empty so enableControls in the constructor sees a size of zero and disables every
     * button.
     */
    protected List rectObjects = new ArrayList(0);
    /**
     * How many items, counted from the start of rectObjects, are drawn; actionPerformed keeps it
     * between 0 and the list size.
     */
    protected int displayCount;
    /**
     * Divisor applied to every coordinate and dimension before drawing; with scale 100, a 250-unit
     * edge becomes 2.5 scene units.
     */
    protected float scale;

    /**
     * The branch currently attached to the universe; createSceneGraph replaces it with a new
     * instance on each rebuild.
     */
    javax.media.j3d.BranchGroup objRoot = new javax.media.j3d.BranchGroup();
    /**
     * Radius 10000 around the origin; used as the scheduling bound of the mouse behaviour and the
     * influence bound of both lights.
     */
    BoundingSphere boundingSphere = new BoundingSphere(new Point3d(), 10000.0);

    Canvas3D canvas3D = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
    SimpleUniverse simpleUniverse = new SimpleUniverse(canvas3D);

    JButton start = new JButton(new ImageIcon(getClass().getClassLoader().getResource("images/start.gif")));
    JButton prev = new JButton(new ImageIcon(getClass().getClassLoader().getResource("images/prev.gif")));
    JButton next = new JButton(new ImageIcon(getClass().getClassLoader().getResource("images/next.gif")));
    JButton end = new JButton(new ImageIcon(getClass().getClassLoader().getResource("images/end.gif")));

    RectObject container;
    /**
     * Persists across rebuilds: it is set to a default tilt on the first build, then refreshed
     * from objRotate before each later rebuild.
     */
    Transform3D rotate;
    TransformGroup objRotate;

    public ContainerPreviewPanel(float scale) {
        super(new BorderLayout());

        this.scale = scale;

        // Initialize Canvas
        add(canvas3D, BorderLayout.CENTER);

        start.addActionListener(this);
        prev.addActionListener(this);
        next.addActionListener(this);
        end.addActionListener(this);

        // Add buttons
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(start);
        buttonPanel.add(prev);
        buttonPanel.add(next);
        buttonPanel.add(end);
        add(buttonPanel, BorderLayout.SOUTH);

        // Moves the viewer back along Z so that geometry near the origin, roughly from -1 to 1, is
        // in view.
        simpleUniverse.getViewingPlatform().setNominalViewingTransform();

        // The detach capability lets createSceneGraph remove this branch from the live locale;
        // removeBranchGraph is refused without it.
        objRoot.setCapability(javax.media.j3d.BranchGroup.ALLOW_DETACH);
        // Attaching the empty root here means the first createSceneGraph call detaches a branch
        // that is actually live.
        simpleUniverse.addBranchGraph(objRoot);

        enableControls();
    }

    public void initialize(RectObject container, List rectObjects) {
        this.rectObjects = rectObjects;
        this.container = container;
        // Every item is shown when a new packing is loaded.
        displayCount = rectObjects.size();

        createSceneGraph();
        // Compiling before attaching lets Java 3D optimise the branch; afterwards the graph
        // changes only by being replaced whole.
        objRoot.compile();
        simpleUniverse.addBranchGraph(objRoot);

        enableControls();
    }

    /**
     * Builds one item box as a TransformGroup translated to the item's centre, using the passed
     * scale rather than the field.
     */
    public Node genNode(RectObject object, float scale) {
        // Y and Z are swapped so that the object's height is the vertical axis
        Vector3d translation = new Vector3d(
            object.getCenterCoord(0) / scale,
            object.getCenterCoord(2) / scale,
            object.getCenterCoord(1) / scale
        );
        // Example: a centre of (200, 100, 50) with scale 100 gives a translation of (2.0, 0.5,
        // 1.0).
        Transform3D moveTransform = new Transform3D();
        moveTransform.setTranslation(translation);

        TransformGroup td = new TransformGroup(moveTransform);

        // The color property must hold a java.awt.Color; c3f.set overwrites the random starting
        // values.
        Color cl = (Color)object.getProperty(PackingObject.OBJECT_COLOR);

        Appearance app = new Appearance();

        javax.vecmath.Color3f c3f = new javax.vecmath.Color3f(Tools.random.nextInt(), Tools.random.nextInt(), Tools.random.nextInt());
        // Color3f.set(java.awt.Color) converts the 0-255 components to 0-1 floats, so red 255
        // becomes 1.0.
        c3f.set(cl);
        TransparencyAttributes ta = new TransparencyAttributes();
        ta.setTransparencyMode(TransparencyAttributes.NICEST);
        // A transparency of 0.1 lets boxes behind this one show through faintly.
        ta.setTransparency(0.1f);
        app.setTransparencyAttributes(ta);
        // The appearance has no Material, so the box is drawn unlit in this flat colour.
        app.setColoringAttributes(new ColoringAttributes(c3f, ColoringAttributes.NICEST));

        // Box takes half-extents, hence the division by 2 * scale, and its axes are swapped like
        // the translation; dimensions (300, 200, 100) at scale 100 give half-extents 1.5, 0.5 and
        // 1.0.
        td.addChild(
            new Box(
                object.getDim(0) / (2 * scale),
                object.getDim(2) / (2 * scale),
                object.getDim(1) / (2 * scale),
                47,
                app
            )
        );
        return td;
    }

    /**
     * Detaches the current root and builds a replacement, but neither compiles nor attaches it;
     * initialize and actionPerformed do both right after the call.
     */
    public void createSceneGraph() {
        simpleUniverse.getLocale().removeBranchGraph(objRoot);
        objRoot = new javax.media.j3d.BranchGroup();
        objRoot.setCapability(javax.media.j3d.BranchGroup.ALLOW_DETACH);

        // rotate is null only on the first build; after that it holds the orientation saved from
        // the previous objRotate, so the view keeps its angle.
        if (rotate == null) {
            rotate = new Transform3D();
            Transform3D tempRotate = new Transform3D();
            rotate.rotX(Math.PI / 4.0d);
            tempRotate.rotY(Math.PI / 5.0d);
            // rotate becomes Rx(pi/4) times Ry(pi/5), so points are turned about Y first and then
            // about X.
            rotate.mul(tempRotate);
        }
        objRotate = new TransformGroup(rotate);

        // MouseRotate writes this transform while the graph is live, and actionPerformed reads it
        // back before the next rebuild.
        objRotate.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
        objRotate.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

        // Only the first displayCount items are drawn, in list order; with displayCount 0, only
        // the container appears.
        for (int i = 0; i < displayCount; i++) {
            objRotate.addChild(genNode((RectObject)rectObjects.get(i), scale));
        }

        // The container uses the same axis swap and scaling as the items and sits under objRotate,
        // so everything rotates together.
        Vector3d translation = new Vector3d(
            container.getCenterCoord(0) / scale,
            container.getCenterCoord(2) / scale,
            container.getCenterCoord(1) / scale
        );
        Transform3D moveTransform = new Transform3D();
        moveTransform.setTranslation(translation);

        TransformGroup td = new TransformGroup(moveTransform);

        // Container is drawn as a wireframe box
        Appearance app = new Appearance();

        PolygonAttributes polygonAttributes = new PolygonAttributes();
        // Line mode draws only the edges of the box, so the items inside stay visible.
        polygonAttributes.setPolygonMode(PolygonAttributes.POLYGON_LINE);
        app.setPolygonAttributes(polygonAttributes);

        td.addChild(
            new Box(
                container.getDim(0) / (2 * scale),
                container.getDim(2) / (2 * scale),
                container.getDim(1) / (2 * scale),
                47,
                app
            )
        );

        //Put it all together.
        objRotate.addChild(td);
        objRoot.addChild(objRotate);

        // A new behaviour is made for each rebuilt root; the old one leaves the scene with the
        // detached branch.
        MouseRotate mouseRotate = new MouseRotate(canvas3D);
        mouseRotate.setTransformGroup(objRotate);
        mouseRotate.setSchedulingBounds(boundingSphere);
        // Sets the rotation applied per pixel of mouse movement on each axis.
        mouseRotate.setFactor(0.02, 0.02);
        objRoot.addChild(mouseRotate);

        AmbientLight lightA = new AmbientLight();
        DirectionalLight lightD = new DirectionalLight();
        lightA.setInfluencingBounds(boundingSphere);
        objRoot.addChild(lightA);
        lightD.setInfluencingBounds(boundingSphere);
        objRoot.addChild(lightD);
    }

    /**
     * Start and prev are enabled while any item is shown, and next and end while some remain
     * hidden; with 3 items and displayCount 3, only start and prev are enabled.
     */
    protected void enableControls() {
        start.setEnabled(displayCount > 0);
        prev.setEnabled(displayCount > 0);
        next.setEnabled(displayCount < rectObjects.size());
        end.setEnabled(displayCount < rectObjects.size());
    }

    /**
     * Steps displayCount by the button pressed and then rebuilds the whole scene; prev at 3 of 3
     * gives 2 and re-enables next and end.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == start) {
            displayCount = 0;
        } else
        if (e.getSource() == prev) {
            // These guards keep displayCount between 0 and the list size.
            if (displayCount >= 1) {
                displayCount--;
            }
        } else
        if (e.getSource() == next) {
            if (displayCount < rectObjects.size()) {
                displayCount++;
            }
        } else
        if (e.getSource() == end) {
            displayCount = rectObjects.size();
        }
        // Copies the current mouse rotation into rotate before createSceneGraph discards
        // objRotate, so the rebuilt scene keeps the user's viewing angle.
        objRotate.getTransform(rotate);
        createSceneGraph();
        objRoot.compile();
        simpleUniverse.addBranchGraph(objRoot);
        enableControls();
    }
}
