// Stand-in for Minecraft's MutableComponent: a Component whose styles can be added.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
	MutableComponent(String text) {
		super(text);
	}

	public MutableComponent m_130944_(ChatFormatting... formats) {
		styles.addAll(List.of(formats));
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		return m_130944_(format);
	}
}
