/*
 * Five distinct stateless instances, told apart only by identity.
 */
package unnamed;

/** The five variants PlayerSync.variants lists. */
public class Variant {
   static final Variant FIRST = new Variant();
   static final Variant SECOND = new Variant();
   static final Variant THIRD = new Variant();
   static final Variant FOURTH = new Variant();
   static final Variant FIFTH = new Variant();
}
