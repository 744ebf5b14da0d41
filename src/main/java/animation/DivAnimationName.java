/*
 * The kinds of animation a parsed DivAnimation can name, including none.
 */
package animation;

public enum DivAnimationName {
    FADE, TRANSLATE, SCALE, NATIVE, SET, NO_ANIMATION
}
