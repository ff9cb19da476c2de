// Stand-in for a Firebase message that the Firebase encoders write: compile surface only.
package messages

interface EncodableMessage
