/*
 * Empty game type; GamesListAdapter holds a list of these.
 */
package com.syrora.gamepuzzlefree.game;

public class Game {
}
