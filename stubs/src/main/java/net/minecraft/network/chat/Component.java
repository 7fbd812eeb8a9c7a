// Stand-in for Minecraft's Component: a chat text with its styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
	private final String text;
	public final List<ChatFormatting> styles = new ArrayList<>();

	Component(String text) {
		this.text = text;
	}

	public static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	public String getString() {
		return text;
	}
}
