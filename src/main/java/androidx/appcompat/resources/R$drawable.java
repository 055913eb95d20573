/*
 * Holds one constant integer drawable identifier; the private constructor blocks instances.
 */
package androidx.appcompat.resources;

public final class R$drawable {
  public static final int abc_vector_test = 2131165297;
  
  private R$drawable() {}
}
