/*
 * Checks BellmanFord's longest-path distances on a graph with one source a, a shortcut, and a
 * cycle that no source reaches. Without given values each edge adds one; with values, each edge
 * adds the value of the vertex it leaves.
 */
package net.sf.alvinix.visualization;

import static org.junit.Assert.assertEquals;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedSparseGraph;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections15.Transformer;
import org.apache.commons.collections15.functors.MapTransformer;
import org.junit.Before;
import org.junit.Test;

public class BellmanFordTest {
	final DirectedGraph<Character, Integer> graph = new DirectedSparseGraph<Character, Integer>();

	/**
	 * a→b→c→d is longer than the shortcut a→d; no source reaches the cycle x→y→x.
	 */
	@Before
	public void diamond() {
		String[] edges = { "ab", "bc", "cd", "ad", "xy", "yx" };
		for (int i = 0; i < edges.length; i++)
			graph.addEdge(i, edges[i].charAt(0), edges[i].charAt(1));
	}

	@Test
	public void longerPathWinsWithOnePerVertex() {
		Transformer<Character, Double> distance = new BellmanFord<Character, Integer>().transform(graph);
		assertEquals(0, distance.transform('a'), 0);
		assertEquals(2, distance.transform('c'), 0);
		// d reads 3 along a→b→c→d, not 1 along the shortcut a→d.
		assertEquals(3, distance.transform('d'), 0);
	}

	@Test
	public void givenValuesAddTheSourceVertexsOwnAndUnreachedReadZero() {
		Map<Character, Double> values = new HashMap<Character, Double>();
		for (char v : "abcdxy".toCharArray())
			values.put(v, 1d);
		values.put('a', 2d);
		values.put('b', 10d);
		Transformer<Character, Double> distance = new BellmanFord<Character, Integer>(
				MapTransformer.getInstance(values)).transform(graph);
		assertEquals(2, distance.transform('b'), 0);
		// d is 2 from a, plus 10 from b, plus 1 from c; b reads only a's 2, so a vertex's own
		// value is not added to its own distance.
		assertEquals(13, distance.transform('d'), 0);
		assertEquals(0, distance.transform('x'), 0);
		assertEquals(0, distance.transform('y'), 0);
	}
}
