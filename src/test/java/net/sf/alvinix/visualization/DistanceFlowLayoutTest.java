/*
 * Lays out a source a with two children and checks that rows follow distance and that every point
 * stays inside the size.
 */
package net.sf.alvinix.visualization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import edu.uci.ics.jung.graph.DirectedSparseGraph;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

public class DistanceFlowLayoutTest {
	@Test
	public void rowsFollowDistanceAndSpreadInsideTheSize() {
		DirectedSparseGraph<String, Integer> graph = new DirectedSparseGraph<String, Integer>();
		graph.addEdge(1, "a", "b");
		graph.addEdge(2, "a", "c");
		DistanceFlowLayout<String, Integer> layout = new DistanceFlowLayout<String, Integer>(graph);
		layout.setSize(new Dimension(300, 200));
		// With size 300×200 and two rows, a sits at y 50, and b and c sit at y 150, at x 75 and
		// 225 in some order.
		assertTrue(layout.getY("a") < layout.getY("b"));
		assertEquals(layout.getY("b"), layout.getY("c"), 0);
		assertNotEquals(layout.getX("b"), layout.getX("c"), 0);
		for (String v : graph.getVertices())
			assertTrue(new Rectangle(layout.getSize()).contains(layout.transform(v)));
	}
}
