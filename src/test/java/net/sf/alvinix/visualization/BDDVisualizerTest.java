/*
 * Builds the diagram of (x1 and x2 and x3) or (not x1 and x3), with x3 shared, and checks what
 * BDDVisualizer makes of it. The first test reads only the graph. The second opens a real frame,
 * finds the viewer in its component tree, checks the layout, labels and edge strokes, then closes
 * the frame.
 */
package net.sf.alvinix.visualization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.uci.ics.jung.algorithms.layout.LayoutDecorator;
import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.visualization.RenderContext;
import edu.uci.ics.jung.visualization.VisualizationViewer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JFrame;

import net.sf.alvinix.BDD;

import org.junit.Test;

public class BDDVisualizerTest {
	final BDD<String> one = new BDD<String>(true);
	final BDD<String> zero = new BDD<String>(false);
	final BDD<String> x3 = new BDD<String>("x3", one, zero);
	final BDD<String> x2 = new BDD<String>("x2", x3, zero);
	/**
	 * x3 is both x1's lo child and x2's hi child, so one object is reached by two paths.
	 */
	final BDD<String> x1 = new BDD<String>("x1", x2, x3);

	@Test
	public void graphHasEachNodeOnceWithSignedEdges() {
		DirectedGraph<BDD<String>, Integer> graph = new BDDVisualizer<String>(x1).getGraph();
		// The vertices are one, zero, x3, x2 and x1, each counted once; the six edges are the hi
		// and lo links of the three decision nodes.
		assertEquals(5, graph.getVertexCount());
		assertEquals(6, graph.getEdgeCount());
		// A hi edge gets a positive number and a lo edge a negative one.
		assertTrue(graph.findEdge(x1, x2) > 0);
		assertTrue(graph.findEdge(x1, x3) < 0);
		assertEquals(2, graph.getPredecessorCount(x3));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void showOpensTheLaidOutDiagram() {
		new BDDVisualizer<String>(x1).show(false);
		Frame[] frames = Frame.getFrames();
		// Takes the most recently created frame to be the one show just opened.
		JFrame frame = (JFrame) frames[frames.length - 1];
		assertTrue(frame.isVisible());
		Container pane = (Container) frame.getContentPane().getComponent(0);
		VisualizationViewer<BDD<String>, Integer> vv = (VisualizationViewer<BDD<String>, Integer>) ((BorderLayout) pane
				.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		assertTrue(((LayoutDecorator<?, ?>) vv.getGraphLayout()).getDelegate() instanceof DistanceFlowLayout);
		RenderContext<BDD<String>, Integer> ctx = vv.getRenderContext();
		// Labels follow BDD.toString: the variable for a decision node, and 1 or 0 for a terminal.
		assertEquals("x1", ctx.getVertexLabelTransformer().transform(x1));
		assertEquals("0", ctx.getVertexLabelTransformer().transform(zero));
		DirectedGraph<BDD<String>, Integer> graph = (DirectedGraph<BDD<String>, Integer>) vv.getGraphLayout().getGraph();
		// Hi edges are drawn with the solid stroke and lo edges with the dashed one.
		assertSame(BDDVisualizer.solid, ctx.getEdgeStrokeTransformer().transform(graph.findEdge(x1, x2)));
		assertSame(BDDVisualizer.dashed, ctx.getEdgeStrokeTransformer().transform(graph.findEdge(x1, x3)));
		frame.dispose();
	}
}
