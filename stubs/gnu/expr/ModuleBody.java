// Stand-in for Kawa's gnu.expr.ModuleBody, written from the frames' calls here: a module's
// procedures are routed by selector through matchK (check) and applyK (run); these defaults refuse.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
	/** Returned by a matchK that has no case for the selector. */
	public static final int NO_MATCH = -1;

	public Object apply0(ModuleMethod proc) throws Throwable {
		throw refused(proc, 0);
	}

	public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
		throw refused(proc, 1);
	}

	public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
		throw refused(proc, 2);
	}

	public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		throw refused(proc, 4);
	}

	public int match0(ModuleMethod proc, CallContext ctx) {
		return NO_MATCH;
	}

	public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
		return NO_MATCH;
	}

	public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
		return NO_MATCH;
	}

	public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
		return NO_MATCH;
	}

	static IllegalArgumentException refused(ModuleMethod proc, int argCount) {
		return new IllegalArgumentException(proc.name + " (selector " + proc.selector + ") does not take " + argCount + " arguments");
	}
}
