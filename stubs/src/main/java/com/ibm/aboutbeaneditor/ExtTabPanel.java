package com.ibm.aboutbeaneditor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the about-bean tab panel (outside code, not published): an AWT panel with a row of
 * tab buttons above a card layout showing one tab panel at a time.
 */
public class ExtTabPanel extends Panel {
	private final Panel tabs = new Panel(new FlowLayout(FlowLayout.LEFT));
	private final CardLayout cards = new CardLayout();
	private final Panel pages = new Panel(cards);
	private final List panels = new ArrayList();

	public ExtTabPanel() {
		super(new BorderLayout());
		add(tabs, BorderLayout.NORTH);
		add(pages, BorderLayout.CENTER);
	}

	public void addTabPanel(String label, boolean enabled, Component panel) {
		final int index = panels.size();
		panels.add(panel);
		pages.add(panel, String.valueOf(index));
		Button tab = new Button(label);
		tab.setEnabled(enabled);
		tab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setCurrentPanelNdx(index);
			}
		});
		tabs.add(tab);
	}

	public int getTabsCount() {
		return panels.size();
	}

	public Component getTabPanel(int index) {
		return (Component) panels.get(index);
	}

	public void setCurrentPanelNdx(int index) {
		cards.show(pages, String.valueOf(index));
	}
}
