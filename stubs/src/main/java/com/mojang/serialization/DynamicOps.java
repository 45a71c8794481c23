// Stand-in for DataFixerUpper's DynamicOps: the context a codec reads and writes in (here always JSON).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
