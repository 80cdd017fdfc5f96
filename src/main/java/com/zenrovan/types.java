/*
 * Kinds of search row; declaration order fixes the ordinals that getTypeInt returns.
 */
package com.zenrovan;

public enum types {
            article, movie, only_movie
}
