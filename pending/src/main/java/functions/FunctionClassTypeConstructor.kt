/*
 * Supplies a function class's type constructor with a supertype list derived from the function
 * kind of the class it was built for.
 */
package functions

import storage.StorageManager

import types.ClassTypeConstructorBase

class FunctionClassTypeConstructor(
        storageManager: StorageManager,
        containingClass: FunctionClassDescriptor,
    ) : ClassTypeConstructorBase(storageManager, containingClass) {
        // Only plain and suspend function classes get an invoke descriptor.
        override fun supertypes(): List<InvokeDescriptor> {
                // The cast assumes the base still holds the FunctionClassDescriptor passed to this
                // constructor.
                val functionKind = (containingClass as FunctionClassDescriptor).functionKind
                when (functionKind) {
                    FunctionKind.Function -> return listOf(InvokeDescriptor.create(containingClass as FunctionClassDescriptor, false))
                    // Identical to the plain branch except that create receives true.
                    FunctionKind.SuspendFunction -> return listOf(InvokeDescriptor.create(containingClass as FunctionClassDescriptor, true))
                    else -> return emptyList()
                }
            }
    }
