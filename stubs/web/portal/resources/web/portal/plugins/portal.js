define(function () { return { name: "portal" }; });
