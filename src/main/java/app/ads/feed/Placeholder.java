/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.ads.feed;

public class Placeholder {

}
