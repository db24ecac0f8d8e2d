package net.sf.alvinix;

/**
 * A node of a binary decision diagram: a terminal holding a truth value, or a decision node of a
 * variable with its hi and lo children. A node is shared by passing the same object twice.
 */
public class BDD<V> {
	protected final boolean value;
	protected final V var;
	protected final BDD<V> hi;
	protected final BDD<V> lo;

	public BDD(boolean value) {
		this(value, null, null, null);
	}

	public BDD(V var, BDD<V> hi, BDD<V> lo) {
		this(false, var, hi, lo);
	}

	protected BDD(boolean value, V var, BDD<V> hi, BDD<V> lo) {
		this.value = value;
		this.var = var;
		this.hi = hi;
		this.lo = lo;
	}

	public boolean isTerminal() {
		return hi == null;
	}

	public V var() {
		return var;
	}

	public BDD<V> hi() {
		return hi;
	}

	public BDD<V> lo() {
		return lo;
	}

	/**
	 * A terminal reads "1" or "0"; a decision node reads as its variable.
	 */
	@Override
	public String toString() {
		if (isTerminal())
			return value ? "1" : "0";
		return var + "";
	}
}
