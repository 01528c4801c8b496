/*
 * Shows help topics in a HelpSession that is created on first use, and wires F1 to a help action
 * on Swing components. execute resets the session and shows the requested topic on every call.
 * stop closes the session only if one was ever created. bindHelpKey is static and works
 * independently of any instance.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

final class HelpKeyBinding {

	HelpKeyBinding(final DebugContext context) {

		super();

		this.context = context;
	}

	final void stop() {

		if (this.session != null) {
			this.session.close();
		}
	}

	final void execute(final String topicId) {

		if (this.session == null) {
			this.session = new HelpSession(this.context);
		}
		this.session.reset();
		this.session.show(topicId);
	}

	static final void bindHelpKey(final DebugContext context, final JComponent component, final String topicId) {

		final ActionMap actions = component.getActionMap();
		final CommandAction action = new CommandAction(context, topicId, null);
		// Binding under WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes F1 fire while focus is anywhere
		// inside the component; shortcutKey links this input-map entry to the action-map entry.
		component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), shortcutKey);
		actions.put(shortcutKey, action);
	}

	private HelpSession session;
	private DebugContext context;

	private static String shortcutKey;

	static {
		// Decodes the masked action key.
		final char[] chars = "\u0055\u0032\u0040\u0020".toCharArray(); // "help"
		for (int i = 0; i < chars.length; ++i) {
			final int mask;
			switch (i % 5) {
				case 0:
					mask = 61;
					break;
				case 1:
					mask = 87;
					break;
				case 2:
					mask = 44;
					break;
				case 3:
					mask = 80;
					break;
				default:
					mask = 43;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		shortcutKey = new String(chars).intern();
	}

}
