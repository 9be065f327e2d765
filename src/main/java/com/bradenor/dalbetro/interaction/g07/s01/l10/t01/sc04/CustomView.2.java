package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.util.SparseArray;
import android.widget.ImageView;
import app.gdx.helpers.ViewHelper;
import app.ui.draw.LayoutSizes;
import app.quiz.assessment.DisposableRelativeLayout;

public class CustomView extends DisposableRelativeLayout {
    public final int blockSize = LayoutSizes.blockSize;
    /**
     * Static, so all instances share this offset.
     */
    public static int diffX, diffY;
    public boolean isCompassMove, isPencilMove;
    public int startX, startY, endX, endY;

    public int[] compassVwIds;
    public SparseArray<int[]> vertexPosArray;
    public int[][] compassVwPos;
    public int[][] compassLineCords;
    public int arcState;
    public ImageView imgVwArcS1, imgVwArcS3;

    private void canvasCompassMove() {
        // Drag offset from the gesture start, e.g. startX 100 and endX 130 give diffX 30.
        diffX = endX - startX;
        diffY = endY - startY;
        int newX = compassLineCords[1][0] + diffX;
        int newY = compassLineCords[1][1] + diffY;
        int id;
        if (arcState == 0) {
            if (isPencilMove) {
                // The pencil tip is compassLineCords[1]. Its vertex match radius, blockSize + 4,
                // is wider than the needle's blockSize + 2.
                if ((id = returnOverlapVertexId(newX, newY, blockSize + 4)) != -1) {
                    compassPencilMovt(vertexPosArray.get(id)[0], vertexPosArray.get(id)[1]);
                } else {
                    compassPencilMovt(newX, newY);
                }
            } else if (isCompassMove) {
                if ((id = returnOverlapVertexId(compassLineCords[0][0] + diffX, compassLineCords[0][1] + diffY, blockSize + 2)) != -1) {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                    // This overwrites the drag offset before the loop below uses it, so the whole
                    // compass moves by the helper's result, not the raw drag. Keep this before the
                    // loop.
                    diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
                    diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
                } else {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                }
                // Every compass view moves by one shared offset from its recorded start position.
                // compassVwIds[i] must pair with compassVwPos[i], so both arrays need the same
                // length and order.
                for (int i = 0; i < compassVwIds.length; i++) {
                    findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
                    findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
                }
            }
        } else if (arcState == 1) {
            // Once arcState is 1, pencil drags rotate the compass instead of moving the tip.
            if (isPencilMove) {
                rotateCompass();
            } else if (isCompassMove) {
                if ((id = returnOverlapVertexId(compassLineCords[0][0] + diffX, compassLineCords[0][1] + diffY, blockSize + 2)) != -1) {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                    diffX = ViewHelper.offsetDifference(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
                    diffY = ViewHelper.offsetDifference(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
                } else {
                    imgVwArcS1.setEnabled(true);
                    imgVwArcS3.setEnabled(true);
                }
                for (int i = 0; i < compassVwIds.length; i++) {
                    findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
                    findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
                }
            }
        } else if (arcState == 2) {
            // In arcState 2 only pencil drags act; compass drags and any other arcState value do
            // nothing.
            if (isPencilMove) {
                createArcCanvas();
            }
        }
    }

}
