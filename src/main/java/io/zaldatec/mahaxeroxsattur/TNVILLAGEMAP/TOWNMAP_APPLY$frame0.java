/*
 * Holds a captured list in $value and provides two zero-argument procedures, selectors 1 and 2,
 * through the frame's apply0/match0 dispatch. Both read the same fixed item of the list and
 * compare it with "=". One compares it with the screen start value, the other with a component
 * property. If $value is a Package, it is treated as unbound and a runtime error names the
 * variable.
 */
package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class TOWNMAP_APPLY$frame0 extends ModuleBody {
	/**
	 * Captured list shared by both procedures; it must be assigned before either is called.
	 */
	Object $value;
	/**
	 * Binds selector 1 with zero arguments to this frame, so calling it runs checkStartValue
	 * through apply0.
	 */
	final ModuleMethod lambda$Fn149 = new ModuleMethod(this,1,null,0);
	// Compares the selected list item with the screen's start value.
	Object checkStartValue() throws Throwable {
		// A Package value stands for an unbound variable here and raises an "Unbound Variable"
		// error instead of indexing into it.
		Object list = $value instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(TOWNMAP_APPLY.Lit464), " is not bound in the current context"), "Unbound Variable") : $value;
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(list, TOWNMAP_APPLY.Lit116), TOWNMAP_APPLY.Lit479, "select list item"), runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")), TOWNMAP_APPLY.Lit480, "=");
	}

	final ModuleMethod lambda$Fn150 = new ModuleMethod(this, 2, null, 0);
	// Compares the selected list item with a component property.
	Object checkProperty() throws Throwable {
		// Same unbound check as checkStartValue, so both procedures fail the same way when $value
		// is missing.
		Object list = $value instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(TOWNMAP_APPLY.Lit464), " is not bound in the current context"), "Unbound Variable") : $value;
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(list, TOWNMAP_APPLY.Lit92), TOWNMAP_APPLY.Lit481, "select list item"), runtime.get$Mnproperty.apply2(TOWNMAP_APPLY.Lit134, TOWNMAP_APPLY.Lit110)), TOWNMAP_APPLY.Lit482, "=");
	}

	@Override
	public Object apply0 (ModuleMethod proc) throws Throwable {
		switch(proc.selector){
			case 1:
				return checkStartValue();
			case 2:
				return checkProperty();
			default:
				return super.apply0(proc);
		}
	}

	@Override
	public int match0 (ModuleMethod proc, CallContext ctx){
		switch (proc.selector){
			case 1:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 2:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			default:
				return super.match0(proc, ctx);
		}
	}


}
