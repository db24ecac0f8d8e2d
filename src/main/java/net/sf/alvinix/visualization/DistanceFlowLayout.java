package net.sf.alvinix.visualization;

import edu.uci.ics.jung.algorithms.layout.AbstractLayout;
import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.collections15.Transformer;

/**
 * Puts the vertices of one longest-path distance (see {@link BellmanFord}) in one row; rows go
 * top-down by growing distance, and each row's vertices are spread evenly across the width.
 */
public class DistanceFlowLayout<V, E> extends AbstractLayout<V, E> {
	public DistanceFlowLayout(Graph<V, E> graph) {
		super(graph);
	}

	@Override
	public void initialize() {
		Transformer<V, Double> distance = new BellmanFord<V, E>().transform(getGraph());
		SortedMap<Double, List<V>> rows = new TreeMap<Double, List<V>>();
		for (V vertex : getGraph().getVertices()) {
			Double d = distance.transform(vertex);
			if (!rows.containsKey(d))
				rows.put(d, new ArrayList<V>());
			rows.get(d).add(vertex);
		}
		int y = 0;
		for (List<V> row : rows.values()) {
			for (int x = 0; x < row.size(); x++)
				setLocation(row.get(x), getSize().width * (x + 0.5) / row.size(),
						getSize().height * (y + 0.5) / rows.size());
			y++;
		}
	}

	@Override
	public void reset() {
		initialize();
	}
}
