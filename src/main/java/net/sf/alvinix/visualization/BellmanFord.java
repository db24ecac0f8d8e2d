/*
 * Gives each vertex of a directed graph the greatest sum of vertex weights along a path to it from
 * a vertex with no predecessors, counting the weight of each vertex a path leaves. With the
 * default weight of 1, the result is the longest distance in edges from such a source.
 */
package net.sf.alvinix.visualization;

import edu.uci.ics.jung.graph.Graph;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections15.Transformer;
import org.apache.commons.collections15.functors.ConstantFactory;
import org.apache.commons.collections15.functors.MapTransformer;
import org.apache.commons.collections15.map.LazyMap;

public class BellmanFord<V, E> implements Transformer<Graph<V, E>, Transformer<V, Double>> {
	protected final Transformer<V, Double> values;
	
	public BellmanFord() {
		this(new Transformer<V, Double>() {
			@Override
			public Double transform(V input) {
				return 1d;
			}
		});
	}
	
	public BellmanFord(Transformer<V, Double> values) {
		this.values = values;
	}
	
	@Override
	public Transformer<V, Double> transform(Graph<V, E> graph) {
		Set<V> current = new HashSet<V>();
		// The lazy map answers 0 for any vertex not yet stored, which is the starting value for
		// sources.
		Map<V, Double> result = LazyMap.decorate(new HashMap<V, Double>(), new ConstantFactory<Double>(0d));
		for (V vertex : graph.getVertices()) {
			if (graph.getPredecessorCount(vertex) == 0)
				current.add(vertex);
		}
		while (!current.isEmpty()) {
			Set<V> next = new HashSet<V>();
			for (V vertex : current) {
				for (V successor : graph.getSuccessors(vertex)) {
					double value = result.get(vertex) + values.transform(vertex);
					// A successor is queued again only when its value strictly rises; with unit
					// weights, the chain a->b->c settles at a=0, b=1, c=2.
					if (result.get(successor) < value) {
						result.put(successor, value);
						next.add(successor);
					}
				}
			}
			current = next;
		}
		return MapTransformer.getInstance(result);
	}
}
