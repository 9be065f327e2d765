/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bradenor.dalbetro.models;

public class AttemptedQuizHistory {

}
