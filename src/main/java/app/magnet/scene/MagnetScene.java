/*
 * A scene group whose stage number, set at construction, picks one of three layouts. applyLayout
 * positions the compass, label, kit and side label, and fades some of them out. The constructor
 * sets only stage, panel and items. The other fields must be assigned before applyLayout or the
 * getters run, otherwise the Kotlin helper throws UninitializedPropertyAccessException naming the
 * missing field.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MagnetScene extends Group {
    public Label label;
    public Image kit;
    /**
     * The compass is laid out in every stage. Its rightImage is tilted 40 degrees in stages 0 and
     * 1 and set to 0 in stage 2.
     */
    public TutorialPanel compass;
    public Image barMagnet;
    public Image needle;
    public Image dial;
    public Label sideLabel;
    /**
     * Selects the applyLayout branch. Only 0, 1 and 2 match, so any other value leaves every actor
     * unchanged.
     */
    public int stage;
    /**
     * Created by the constructor, so it is never null. Only stage 1 fades it out.
     */
    public Group panel;
    public List<Image> items;

    /**
     * Returns the kit, or throws UninitializedPropertyAccessException if it was never assigned.
     */
    public final Image getKit() {
        Image image = this.kit;
        if (image != null) {
            return image;
        }
        Intrinsics.throwUninitializedPropertyAccessException("kit");
        throw null;
    }

    /**
     * The Kotlin parameter check throws on a null image before the field is changed.
     */
    public final void setKit(Image image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.kit = image;
    }

    /**
     * Returns the side label, or throws if it was never assigned.
     */
    public final Label getSideLabel() {
        Label label = this.sideLabel;
        if (label != null) {
            return label;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sideLabel");
        throw null;
    }

    // Places and hides the actors for the current lesson stage.
    public final void applyLayout() {
        Actor actor;
        int i = this.stage;
        // In stage 0 the compass sits at x 396 and y 540 - height - 362. A height of 100 gives y
        // 78.
        if (i == 0) {
            Actor actor2 = this.compass;
            Actor actor3 = actor2;
            if (actor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
            Actor actor4 = this.compass;
            if (actor4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
            int i2 = 362 + 0;
            actor3.setPosition(396.0f, (540 - actor4.getHeight()) - i2);
            TutorialPanel tutorialPanel = this.compass;
            if (tutorialPanel != null) {
                // The tilt is applied to the compass's right image, not to the compass group
                // itself.
                tutorialPanel.rightImage.setRotation(40.0f);
                actor = this.label;
                if (actor != null) {
                    // Zero alpha makes the label invisible while it keeps its place and stays in
                    // the group.
                    actor.getColor().a = 0.0f;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("label");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
        }
        // These are separate ifs rather than else-ifs, but the stage values are exclusive, so at
        // most one branch runs per call.
        if (this.stage == 1) {
            int i3 = 50;
            Actor actor5 = this.compass;
            Actor actor6 = actor5;
            if (actor5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
            Actor actor7 = this.compass;
            if (actor7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
            int i4 = 362;
            // Stage 1 uses the stage 0 position raised by 50. A height of 100 gives y 128.
            actor6.setPosition(396.0f, ((540 - actor7.getHeight()) - i4) + i3);
            TutorialPanel tutorialPanel2 = this.compass;
            if (tutorialPanel2 != null) {
                tutorialPanel2.rightImage.setRotation(40.0f);
                // Stage 1 fades out the panel as well as the label.
                this.panel.getColor().a = 0.0f;
                actor = this.label;
                if (actor != null) {
                    actor.getColor().a = 0.0f;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("label");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
        }
        // Stage 2 moves the compass 40 further right to x 436. It keeps the stage 1 height and
        // straightens the right image.
        if (this.stage == 2) {
            Actor actor8 = this.compass;
            Actor actor9 = actor8;
            if (actor8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
            Actor actor10 = this.compass;
            if (actor10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
            float height = 540 - actor10.getHeight();
            int i5 = 362;
            actor9.setPosition(436.0f, (height - i5) + 50);
            TutorialPanel tutorialPanel3 = this.compass;
            if (tutorialPanel3 != null) {
                tutorialPanel3.rightImage.setRotation(0.0f);
                Actor actor11 = this.kit;
                if (actor11 != null) {
                    Actor actor12 = this.kit;
                    if (actor12 != null) {
                        // The kit's y works out to 404 minus its height. A kit 200 tall lands at y
                        // 204.
                        actor11.setPosition(270.0f, ((327 - actor12.getHeight()) + 100.0f) - 23);
                        actor = this.label;
                        if (actor != null) {
                            Actor actor13 = this.label;
                            if (actor13 != null) {
                                // Align.center makes (485, 70 - height) the label's center rather
                                // than its lower-left corner.
                                actor.setPosition(485.0f, (70.0f - actor13.getHeight()) + 0.0f, Align.center);
                                Label label = this.sideLabel;
                                if (label != null) {
                                    // The text is set before the side label is faded and
                                    // positioned. Its height, measured for centering below,
                                    // therefore reflects this text.
                                    label.setText("Similarly, bar magnet close to magnetic compass");
                                    Actor actor14 = this.dial;
                                    if (actor14 != null) {
                                        // The dial, needle, bar magnet and side label are all made
                                        // transparent in this stage.
                                        actor14.getColor().a = 0.0f;
                                        Actor actor15 = this.needle;
                                        if (actor15 != null) {
                                            actor15.getColor().a = 0.0f;
                                            Actor actor16 = this.needle;
                                            if (actor16 != null) {
                                                // The needle gets a 30-degree rotation while it is
                                                // transparent.
                                                actor16.setRotation(30.0f);
                                                Actor actor17 = this.barMagnet;
                                                if (actor17 != null) {
                                                    actor17.getColor().a = 0.0f;
                                                    Actor actor18 = this.sideLabel;
                                                    if (actor18 != null) {
                                                        actor18.getColor().a = 0.0f;
                                                        Actor actor19 = this.sideLabel;
                                                        if (actor19 != null) {
                                                            Actor actor20 = this.sideLabel;
                                                            if (actor20 != null) {
                                                                // The side label is centered at x 705, on the same
                                                                // baseline rule as the main label.
                                                                actor19.setPosition(705.0f, (70.0f - actor20.getHeight()) + 0.0f, Align.center);
                                                                // The return ends stage 2, the last branch. It is
                                                                // reached only if every field on this path was set.
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("sideLabel");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sideLabel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sideLabel");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("barMagnet");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("needle");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("needle");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("dial");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sideLabel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("label");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("label");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("kit");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("kit");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("compass");
                throw null;
            }
        }
    }

    /**
     * Stores the stage for applyLayout and creates an empty panel group and item list. The other
     * actors are left unset.
     */
    public MagnetScene(int i) {
        this.stage = i;
        this.panel = new Group();
        this.items = new ArrayList<>();
    }
}
