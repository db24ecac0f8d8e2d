/*
 * Turns a BDD into a JUNG directed graph and shows it in a Swing window. The constructor walks the
 * diagram from its root, adding a positively numbered edge to each node's hi child and a
 * negatively numbered one to its lo child. show then lays the graph out with DistanceFlowLayout
 * and draws hi edges solid and lo edges dashed, telling them apart only by the sign of the edge
 * number.
 */
package net.sf.alvinix.visualization;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedSparseGraph;
import edu.uci.ics.jung.visualization.DefaultVisualizationModel;
import edu.uci.ics.jung.visualization.GraphZoomScrollPane;
import edu.uci.ics.jung.visualization.RenderContext;
import edu.uci.ics.jung.visualization.VisualizationModel;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.decorators.EdgeShape;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

import javax.swing.JFrame;

import net.sf.alvinix.BDD;

import org.apache.commons.collections15.Transformer;

public class BDDVisualizer<V> {
	protected final BDD<V> bdd;
	protected final DirectedGraph<BDD<V>, Integer> graph;
	
	public BDDVisualizer(BDD<V> bdd) {
		this.bdd = bdd;
		this.graph = new DirectedSparseGraph<BDD<V>, Integer>();
		// Runs after the field initializers, so the edge counter starts at 1 here.
		this.fill(graph, this.bdd);
	}

	/**
	 * Dash and gap are both 2 pixels long; used only by the lo-edge stroke below.
	 */
	static final float[] dashPattern = { 2.0f };
	static final BasicStroke dashed = new BasicStroke(1.0f,
					BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2.0f, dashPattern,
					0.0f);
	static final BasicStroke solid = new BasicStroke(1.0f);

	public void show() { show(true); }
	@SuppressWarnings("serial")
	public void show(boolean exitOnClose) {
		Layout<BDD<V>, Integer> layout = new DistanceFlowLayout<BDD<V>, Integer>(graph);
		VisualizationModel<BDD<V>, Integer> vm = new DefaultVisualizationModel<BDD<V>, Integer>(layout);
		VisualizationViewer<BDD<V>, Integer> vv = new VisualizationViewer<BDD<V>, Integer>(vm);
		vv.setBackground(Color.WHITE);
		RenderContext<BDD<V>, Integer> ctx = vv.getRenderContext();
		vv.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.CNTR);
		ctx.setVertexLabelTransformer(new Transformer<BDD<V>, String>() {
			@Override
			public String transform(BDD<V> input) {
				// Inner nodes are labelled with their variable, terminals with their own string
				// form.
				if (!input.isTerminal())
					return input.var() + "";
				return input.toString();
			}
		});
		// Fill and outline both match the white background, so only the centred label of each node
		// shows.
		ctx.setVertexFillPaintTransformer(new Transformer<BDD<V>, Paint>() {
			@Override
			public Paint transform(BDD<V> input) {
				return Color.WHITE;
			}
		});
		
		ctx.setVertexDrawPaintTransformer(new Transformer<BDD<V>, Paint>() {
			@Override
			public Paint transform(BDD<V> input) {
				return Color.WHITE;
			}
		});
		
		ctx.setEdgeStrokeTransformer(new Transformer<Integer, Stroke>() {
			@Override
			public Stroke transform(Integer input) {
				// The sign of the edge number is set in fill: positive for a hi edge, negative for
				// a lo edge.
				if (input > 0) {
					return BDDVisualizer.solid;
				} else {
					return BDDVisualizer.dashed;
				}
			}
		});
		ctx.setEdgeShapeTransformer(new EdgeShape.Line<BDD<V>, Integer>());
		
		JFrame frame = new JFrame();
		GraphZoomScrollPane pane = new GraphZoomScrollPane(vv);
		frame.add(pane);
		if (exitOnClose)
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		frame.repaint();
	}

	public DirectedGraph<BDD<V>, Integer> getGraph() {
		return graph;
	}

	/**
	 * Next edge number; each fill call uses two values, so edge numbers never repeat within one
	 * visualizer.
	 */
	int edge = 1;
	protected void fill(DirectedGraph<BDD<V>, Integer> graph, BDD<V> bdd) {
		BDD<V> hi = bdd.hi();
		BDD<V> lo = bdd.lo();
		
		// On the first call the hi edge gets 1, the lo edge gets -2, and edge is left at 3, so the
		// next node uses 3 and -4.
		graph.addEdge(edge++, bdd, hi);
		graph.addEdge(-edge++, bdd, lo);

		// Recursion stops at terminals, which become leaf vertices with no outgoing edges.
		if (!hi.isTerminal())
			fill(graph, hi);

		if (!lo.isTerminal())
			fill(graph, lo);
	}
}
