// Stand-in for obfuscated Firebase Remote Config internals: compile surface only.
package s8;

public class b_2 {}
