package net.sf.alvinix.visualization;

import net.sf.alvinix.BDD;

/**
 * Shows the diagram of (x1 and x2 and x3) or (not x1 and x3); the x3 node is shared.
 */
public class Example {
	public static void main(String[] args) {
		BDD<String> one = new BDD<String>(true);
		BDD<String> zero = new BDD<String>(false);
		BDD<String> x3 = new BDD<String>("x3", one, zero);
		BDD<String> x2 = new BDD<String>("x2", x3, zero);
		BDD<String> x1 = new BDD<String>("x1", x2, x3);
		BDDVisualizer<String> visualizer = new BDDVisualizer<String>(x1);
		System.out.println(visualizer.getGraph());
		visualizer.show();
	}
}
