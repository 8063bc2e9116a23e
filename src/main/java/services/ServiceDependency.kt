package services

/**
 * What PushMessageService takes from the graph beside its repositories; it names no member of it,
 * so nothing is bound for it (the lazy inject never resolves).
 */
interface ServiceDependency
