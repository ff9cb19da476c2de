// Stand-in for Liftoff/Vungle's ad payload (imported as model.Advertisement): compile surface only.
package model

class Advertisement
