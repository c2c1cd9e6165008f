/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.mivavia.model.game;

public class FansLevelUp {
}
