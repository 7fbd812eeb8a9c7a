// Stand-in for Minecraft's ModelLayers: f_171162_ player body, f_171164_ and f_171165_ inner and outer armour.
package net.minecraft.client.model.geom;

public enum ModelLayers {
	f_171162_, f_171164_, f_171165_
}
