// Stand-in for Minecraft's ChatFormatting: the chat styles the mod names.
package net.minecraft;

public enum ChatFormatting {
	DARK_PURPLE, OBFUSCATED, GRAY
}
