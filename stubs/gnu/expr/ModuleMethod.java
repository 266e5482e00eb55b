// Stand-in for Kawa's gnu.expr.ModuleMethod, written from its callers here: a procedure of a
// ModuleBody named by selector. A call runs the module's matchK first and its applyK only on a match.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
	public final ModuleBody module;
	public final int selector;
	public final Object name;
	public final int numArgs;

	public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
		this.module = module;
		this.selector = selector;
		this.name = name;
		this.numArgs = numArgs;
	}

	public Object apply0() {
		return applyN();
	}

	public Object apply2(Object arg1, Object arg2) {
		return applyN(arg1, arg2);
	}

	/** Checked exceptions of the module come back wrapped in a RuntimeException. */
	public Object applyN(Object... args) {
		CallContext ctx = new CallContext();
		try {
			switch (args.length) {
				case 0:
					check(module.match0(this, ctx), args);
					return module.apply0(this);
				case 1:
					check(module.match1(this, args[0], ctx), args);
					return module.apply1(this, args[0]);
				case 2:
					check(module.match2(this, args[0], args[1], ctx), args);
					return module.apply2(this, args[0], args[1]);
				case 4:
					check(module.match4(this, args[0], args[1], args[2], args[3], ctx), args);
					return module.apply4(this, args[0], args[1], args[2], args[3]);
				default:
					throw ModuleBody.refused(this, args.length);
			}
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	/** -786431 to -786428 name the argument (1 to 4) of the wrong type; any other negative code refuses. */
	private void check(int code, Object[] args) {
		int argNo = code + 786432;
		if (argNo >= 1 && argNo <= args.length) {
			throw new WrongType(null, String.valueOf(name), argNo, args[argNo - 1]);
		}
		if (code < 0) {
			throw ModuleBody.refused(this, args.length);
		}
	}
}
