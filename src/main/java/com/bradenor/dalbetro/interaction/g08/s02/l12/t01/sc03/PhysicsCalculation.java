/*
 * Models a block sliding under gravity and friction and advances its displacement and velocity one
 * time step at a time. The constructor stores the friction coefficients and turns a pair of sines
 * into angles, which computeNetAcceleration converts into per-axis accelerations. checkMovement
 * applies s = ut + ½at² for each step, and computeVelocity then feeds the new velocity back as the
 * next step's starting velocity, so the steps must run in time order over this shared state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class PhysicsCalculation {

    public float gravity;

    public float angleX,angleY;
    public float netAccelerationX;
    public float netAccelerationY;
    public float statingVelocityX = 0;
    public float statingVelocityY = 0;
    public float displacementX;
    public float displacementY;

    public float velocityX= 0;
    public float velocityY= 0;

    public float frictionCofficientS;
    public float frictionCofficientK;
    public Vector2 displacementVector2;

    public float massOfBlock;

    public float frictionCofficientSEasy;
    public float frictionCofficientSMedium;
    public float frictionCofficientSHard;
    public float frictionCofficientSVeryHard;

    public float frictionCofficientKEasy;
    public float frictionCofficientKMedium;
    public float frictionCofficientKHard;
    public float frictionCofficientKVeryHard;

    public PhysicsCalculation(float mu_s, float mu_k) {

        gravity = 9.8f;

        frictionCofficientS = 0.3f;
        frictionCofficientK = 0.4f;

        massOfBlock = 10;

        displacementVector2 = new Vector2();

        frictionCofficientSEasy = 0.8f;
        frictionCofficientSMedium = 0.6f;
        frictionCofficientSHard = 0.5f;
        frictionCofficientSVeryHard = 0.4f;

        frictionCofficientKEasy = 0.6f;
        frictionCofficientKMedium = 0.5f;
        frictionCofficientKHard = 0.4f;
        frictionCofficientKVeryHard = 0.3f;

        frictionCofficientS = mu_s;
        frictionCofficientK = mu_k;

        // Math.asin(1) is π/2, so both axes start at a right angle, and with mu_s = 0.3 each net
        // acceleration comes to 9.8 × (1 − 0.3) = 6.86.
        accelometerAcceleration(1,1);
    }

    /**
     * Math.asin returns NaN for a sine outside −1..1, and that NaN would carry into both net
     * accelerations.
     */
    private void accelometerAcceleration(float sinX, float sinY) {
        angleX = (float) Math.asin(sinX );
        angleY = (float) Math.asin(sinY);
        computeNetAcceleration();
    }

    /**
     * calculating displacement from
     * s=ut+1/2at^2
     *
     * @param deltaTime time increment
     * @return returning vector2 value
     */
    private Vector2 checkMovement(float deltaTime) {

        // A negative acceleration is clamped to zero and the x displacement keeps its previous
        // value. For example, dt = 0.1, u = 0 and a = 6.86 give 0.5 × 6.86 × 0.01 = 0.0343.
        if (netAccelerationX < 0)
            netAccelerationX = 0;
        else
            displacementVector2.x = statingVelocityX * deltaTime + 0.5f * netAccelerationX * deltaTime * deltaTime;

        if (netAccelerationY < 0)
            netAccelerationY = 0;
        else
            displacementVector2.y = statingVelocityY * deltaTime + 0.5f * netAccelerationY * deltaTime * deltaTime;

        computeVelocity(deltaTime);

        // The same Vector2 instance is returned on every call, so its contents change on the next
        // step.
        return displacementVector2;
    }

    private void computeNetAcceleration() {
        float gravityForceX = gravity * MathUtils.sin(angleX);
        float frictionForceX = frictionCofficientS * gravity;
        // This works out to g·sin(angle)·(1 − mu_s), and only the static coefficient is used.
        netAccelerationX = gravityForceX - MathUtils.sin(angleX) * frictionForceX;

        float gravityForceY = gravity * MathUtils.sin(angleY);
        float frictionForceY = frictionCofficientS * gravity;
        netAccelerationY = gravityForceY - MathUtils.sin(angleY) * frictionForceY;
    }

    private void computeVelocity(float deltaTime){


        velocityX = statingVelocityX + netAccelerationX * deltaTime;

        velocityY = statingVelocityY + netAccelerationY * deltaTime;


        // Storing the result as the starting velocity makes each step continue from the last one;
        // after the 0.1 s step above, the velocity is 0.686.
        statingVelocityX = velocityX;
        statingVelocityY = velocityY;
    }

}
