// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served): the type of the kits Fabric.with
// takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
