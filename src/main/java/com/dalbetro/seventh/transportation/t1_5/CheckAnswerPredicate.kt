/*
 * Marks a button as the correct answer only when its name is exactly "dd". Any other name,
 * including null, yields false.
 */
package com.dalbetro.seventh.transportation.t1_5

import com.badlogic.gdx.scenes.scene2d.ui.TextButton

object CheckAnswerPredicate : (TextButton) -> Boolean {

    override fun invoke(box: TextButton): Boolean {
        return when (box.name) {
            "dd" -> true
            else -> false
        }
    }
}
