/*
 * Sends Kawa procedure calls, by their selector number, to methods of the SUSPENDED form held in
 * $main or to its static lambdas. For each number of arguments there is a matchN/applyN pair.
 * matchN checks argument types, then stores the arguments, the procedure and the argument count in
 * the CallContext. applyN casts the arguments and makes the call. A failed cast in applyN throws
 * WrongType, naming the Scheme procedure and the 1-based argument position. Selectors not handled
 * here fall through to the ModuleBody defaults.
 */
package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class SUSPENDED$frame extends ModuleBody {
	/**
	 * The form instance that selector calls are forwarded to; it must be set before any apply case
	 * that uses it runs, or those cases throw NullPointerException.
	 */
	SUSPENDED $main;
	/**
	 * Handles one-argument procedures; a selector with no case here goes to ModuleBody.apply1.
	 */
	public Object apply1 (ModuleMethod proc, Object arg1) throws Throwable
	{
		switch (proc.selector)
		{
			case 1:
				return $main.getSimpleName(arg1);

			// Methods without a result return Values.empty, so Scheme sees no value rather than
			// null.
			case 2:
				$main.androidLogForm(arg1);
				return Values.empty;

			// Selector 4 also appears in apply2 and match2, so the same procedure takes one or two
			// arguments; only the first must be a Symbol.
			case 4: {
				Symbol sym;
				try{
					sym = (Symbol) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
				}
				return $main.lookupInFormEnvironment(sym);
			}

			case 6: {
				Symbol sym;
				try{
					sym = (Symbol) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
				}
				// The Java boolean is boxed to the canonical Boolean constants so Scheme identity
				// checks against Boolean.FALSE work.
				return $main.isBoundInFormEnvironment(sym)? Boolean.TRUE : Boolean.FALSE;
			}

			case 11:
				$main.addToFormDoAfterCreation(arg1);
				return Values.empty;

			case 12:
				$main.sendError(arg1);
				return Values.empty;

			case 13:
				$main.processException(arg1);
				return Values.empty;

			default:
				return super.apply1(proc, arg1);
		}
	}

	/**
	 * Checks types before apply1 runs: returning 0 accepts the call, and pc = 1 records one stored
	 * argument; a non-Symbol first argument for selectors 4 and 6 is rejected with a nonzero code.
	 */
	public int match1(ModuleMethod proc, Object arg1, CallContext ctx){
		switch (proc.selector)
		{
			case 1:
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 2:
				ctx.value1 = arg1;
				ctx.proc =proc;
				ctx.pc = 1;
				return 0;
			case 4:
				if(!(arg1 instanceof Symbol)){
					return -786431;
				}
				ctx.value1 = arg1;
				ctx.proc =proc;
				ctx.pc = 1;
				return 0;
			case 6:
				if(!(arg1 instanceof Symbol)){
					return -786431;
				}
				ctx.value1 = arg1;
				ctx.proc =proc;
				ctx.pc = 1;
				return 0;
			case 11:
				ctx.value1 = arg1;
				ctx.proc =proc;
				ctx.pc = 1;
				return 0;
			case 12:
				ctx.value1 = arg1;
				ctx.proc =proc;
				ctx.pc = 1;
				return 0;
			case 13:
				ctx.value1 = arg1;
				ctx.proc =proc;
				ctx.pc = 1;
				return 0;
			default:
				return super.match1(proc, arg1, ctx);
		}
	}

	/**
	 * Handles two-argument procedures; only the first argument of selectors 3, 4 and 7 is
	 * type-checked, and the second is passed through as a plain Object.
	 */
	public Object apply2 (ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
		switch(proc.selector)
		{
			case 3: {
				Symbol sym;
				try{
					sym = (Symbol) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "add-to-form-environment", 1, arg1);
				}
				$main.addToFormEnvironment(sym, arg2);
				return Values.empty;
			}
			case 4: {
				Symbol sym;
				try{
					sym = (Symbol) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
				}
				return $main.lookupInFormEnvironment(sym, arg2);
			}
			case 7: {
				Symbol sym;
				try{
					sym = (Symbol) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
				}
				$main.addToGlobalVarEnvironment(sym, arg2);
				return Values.empty;
			}
			case 8:
				$main.addToEvents(arg1, arg2);
				return Values.empty;
			case 10:
				$main.addToGlobalVars(arg1, arg2);
				return Values.empty;
			case 16:
				return $main.lookupHandler(arg1, arg2);
			case 37:
				return $main.SUSPENDEDOK$GotValue(arg1, arg2);
			default:
				return super.apply2(proc, arg1, arg2);
		}
	}

	/**
	 * Same pattern as match1 with value2 filled in and pc = 2; selectors 8, 10, 16 and 37 accept
	 * any argument types.
	 */
	public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx){
		switch (proc.selector){
			case 3:
				if(!(arg1 instanceof Symbol)){
					return -786431;
				}
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 4:
				if(!(arg1 instanceof Symbol)){
					return -786431;
				}
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 7:
				if(!(arg1 instanceof Symbol)){
					return -786431;
				}
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 8:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 10:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 16:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 37:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
				
			default:
				return super.match2(proc, arg1, arg2, ctx);
		}
	}

	/**
	 * Handles four-argument procedures; each argument of selectors 14 and 15 is cast in order, so
	 * the first bad one decides which position WrongType reports.
	 */
	public Object apply4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
	{
		switch (proc.selector)
		{
			case 9:
				$main.addToComponents(arg1, arg2, arg3, arg4);
				return Values.empty;
			case 14: {
				Component comp;
				try{
					comp = (Component) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchEvent", 1, arg1);
				}
				String compName;
				try{
					compName = (String) arg2;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchEvent", 2, arg2);
				}
				String eventName;
				try{
					eventName = (String) arg3;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchEvent", 3, arg3);
				}
				Object[] params;
				try{
					params = (Object[]) arg4;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchEvent", 4, arg4);
				}
				return $main.dispatchEvent(comp, compName, eventName, params)? Boolean.TRUE : Boolean.FALSE;
			}
			case 15: {
				Component comp;
				try{
					comp = (Component) arg1;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
				}
				String eventName;
				try{
					eventName = (String) arg2;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
				}
				// Any value except Boolean.FALSE counts as true, as in Scheme; for example 0 or an
				// empty list gives true.
				boolean param = arg3 != Boolean.FALSE;
				Object[] params;
				try{
					params = (Object[]) arg4;
				}catch(ClassCastException e){
					throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
				}
				$main.dispatchGenericEvent(comp, eventName, param, params);
				return Values.empty;
			}
			default:
				return super.apply4(proc, arg1, arg2, arg3, arg4);
		}
	}

	/**
	 * Rejection codes rise by one for each later argument position, so a bad fourth argument gives
	 * -786428 and a bad first gives -786431.
	 */
	public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx){
		switch (proc.selector){
			case 9:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.value3 = arg3;
				ctx.value4 = arg4;
				ctx.proc = proc;
				ctx.pc = 4;
				return 0;
			case 14:
				if(!(arg1 instanceof Component)){
					return -786431;
				}
				ctx.value1 = arg1;
				if(!(arg2 instanceof String)){
					return -786430;
				}
				ctx.value2 = arg2;
				if(!(arg3 instanceof String)){
					return -786429;
				}
				ctx.value3 = arg3;
				if(!(arg4 instanceof Object[])){
					return -786428;
				}
				ctx.value4 = arg4;
				ctx.proc = proc;
				ctx.pc = 4;
				return 0;
			case 15:
				if(!(arg1 instanceof Component)){
					return -786431;
				}
				ctx.value1 = arg1;
				if(!(arg2 instanceof String)){
					return -786430;
				}
				ctx.value2 = arg2;
				// The third argument of selector 15 is not checked, because apply4 accepts any
				// value there as a truth value.
				ctx.value3 = arg3;
				if(!(arg4 instanceof Object[])){
					return -786428;
				}
				ctx.value4 = arg4;
				ctx.proc = proc;
				ctx.pc = 4;
				return 0;
			default:
				return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
		}
	}

	/**
	 * Zero-argument procedures: 18 runs the form's $define, 20, 21 and 34 call instance handlers,
	 * and the rest call static lambdas that do not use $main; 37 is missing here because it takes
	 * two arguments.
	 */
	public Object apply0 (ModuleMethod proc) throws Throwable {
		switch (proc.selector)
		{
			case 17:
				return SUSPENDED.lambda2 ();
			case 18:
				$main.$define ();
				return Values.empty;
			case 19:
				return SUSPENDED.lambda3 ();
			case 20:
				return $main.SUSPENDED$Initialize ();
			case 21:
				return $main.SUSPENDED$BackPressed ();
			case 22:
				return SUSPENDED.lambda4 ();
			case 23:
				return SUSPENDED.lambda5 ();
			case 24:
				return SUSPENDED.lambda6 ();
			case 25:
				return SUSPENDED.lambda7 ();
			case 26:
				return SUSPENDED.lambda8 ();
			case 27:
				return SUSPENDED.lambda9 ();
			case 28:
				return SUSPENDED.lambda10 ();
			case 29:
				return SUSPENDED.lambda11 ();
			case 30:
				return SUSPENDED.lambda12 ();
			case 31:
				return SUSPENDED.lambda13 ();
			case 32:
				return SUSPENDED.lambda14 ();
			case 33:
				return SUSPENDED.lambda15 ();
			case 34:
				return $main.Button1$Click ();
			case 35:
				return SUSPENDED.lambda16 ();
			case 36:
				return SUSPENDED.lambda17 ();
			case 38:
				return SUSPENDED.lambda18 ();
			case 39:
				return SUSPENDED.lambda19();

			default:
				return super.apply0 (proc);
		}
	}

	/**
	 * With no arguments to store, accepting a call only sets proc and pc = 0 for each selector
	 * handled by apply0.
	 */
	public int match0(ModuleMethod proc, CallContext ctx){
		switch (proc.selector)
		{
			case 17:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 18:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 19:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 20:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;			
			case 21:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 22:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 23:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 24:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 25:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 26:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 27:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 28:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 29:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 30:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 31:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 32:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 33:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 34:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 35:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 36:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 38:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 39:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			default:
				return super.match0 (proc, ctx);
		}
	}
}
