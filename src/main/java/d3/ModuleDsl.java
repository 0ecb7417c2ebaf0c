package d3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

// Forwards to Koin's org.koin.dsl.ModuleDSLKt (koin-core): module { } with createdAtStart false.
public class ModuleDsl {
    public static Module module(Function1<? super Module, Unit> moduleDeclaration) {
        return ModuleDSLKt.module(false, (Function1) moduleDeclaration);
    }
}
