/* Stand-in for a Fabric kit (see Fabric): the type that Fabric.Builder.kits() takes. */
package io.fabric.sdk.android;

/**
 * Fabric's Kit is generic and declares abstract methods; this one has neither.
 */
public abstract class Kit {
}
