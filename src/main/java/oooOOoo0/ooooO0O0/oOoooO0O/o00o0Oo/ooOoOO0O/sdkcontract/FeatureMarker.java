/*
 * Declares no methods, so it serves only to tag implementing types.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

public interface FeatureMarker {
  // Marker interface
}
